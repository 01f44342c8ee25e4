// Stand-in for the cesards CropImageView (not served here): CropImageActivity only declares a
// field of this type, so it is an empty placeholder.
package com.cesards.cropimageview;

public class CropImageView {
}
