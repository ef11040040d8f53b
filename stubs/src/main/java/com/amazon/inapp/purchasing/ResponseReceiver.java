/* Stand-in: turns the NOTIFY broadcast into the observer's callback (see PurchasingManager). */
package com.amazon.inapp.purchasing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.function.Consumer;

public class ResponseReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		final Consumer<BasePurchasingObserver> answer = PurchasingManager.answers.remove(intent.getStringExtra("requestId"));
		if (answer != null) {
			answer.accept(PurchasingManager.observer);
		}
	}
}
