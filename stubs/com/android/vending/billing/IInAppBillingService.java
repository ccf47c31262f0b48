// Stand-in for the Play Store's in-app billing service interface (AIDL, API version 3). Stub
// hands out one shared stand-in store that answers "billing unavailable" unless a test sets
// SKU details or a buy intent through Stub's static methods.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface IInAppBillingService {

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        private static final int RESULT_OK = 0;
        private static final int RESULT_BILLING_UNAVAILABLE = 3;

        private static final Object lock = new Object();
        private static ArrayList<String> skuDetails;
        private static PendingIntent buyIntent;
        private static final ArrayList<String> consumed = new ArrayList<>();

        private static final IInAppBillingService store = new IInAppBillingService() {
            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
                Bundle result = new Bundle();
                synchronized (lock) {
                    if (skuDetails != null) {
                        result.putInt("RESPONSE_CODE", RESULT_OK);
                        result.putStringArrayList("DETAILS_LIST", new ArrayList<>(skuDetails));
                    } else {
                        result.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
                    }
                }
                return result;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                Bundle result = new Bundle();
                synchronized (lock) {
                    if (buyIntent != null) {
                        result.putInt("RESPONSE_CODE", RESULT_OK);
                        result.putParcelable("BUY_INTENT", buyIntent);
                    } else {
                        result.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
                    }
                }
                return result;
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                synchronized (lock) {
                    consumed.add(purchaseToken);
                    return buyIntent != null ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
                }
            }
        };

        /**
         * Returns the binder itself if it already is a billing service, otherwise the shared
         * stand-in store (also for null, which is what Robolectric's bindService hands over).
         */
        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder instanceof IInAppBillingService) return (IInAppBillingService) binder;
            return store;
        }

        /**
         * Test hook: JSON strings with "productId" and "price" that getSkuDetails returns.
         * null means billing is unavailable again.
         */
        public static void setSkuDetails(ArrayList<String> details) {
            synchronized (lock) {
                skuDetails = details == null ? null : new ArrayList<>(details);
            }
        }

        /**
         * Test hook: the purchase screen getBuyIntent returns. null means billing is unavailable
         * again.
         */
        public static void setBuyIntent(PendingIntent intent) {
            synchronized (lock) {
                buyIntent = intent;
            }
        }

        /**
         * Purchase tokens passed to consumePurchase, oldest first.
         */
        public static List<String> consumedTokens() {
            synchronized (lock) {
                return new ArrayList<>(consumed);
            }
        }

        /**
         * Back to an unpaid store: no SKU details, no buy intent, no consumed tokens.
         */
        public static void reset() {
            synchronized (lock) {
                skuDetails = null;
                buyIntent = null;
                consumed.clear();
            }
        }
    }
}
