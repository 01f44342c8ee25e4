/*
 * Shows the given text as a short toast in the given context.
 */
package com.fenvalor.bubblewalpapr;

import android.content.Context;
import android.widget.Toast;

public class Message {
	
	public static void message(Context context, String msg){
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

}
