/*
 * Wraps one in-app billing helper as a process-wide singleton that reads and records the ad-free
 * and donated purchases. The constructor builds the helper and starts its setup, and only when
 * setup succeeds does check query the inventory and store both flags through PreferencePremium.
 * The purchase methods launch a purchase flow and store the matching flag when it completes. Every
 * inventory or purchase callback ends by calling PremiumObserver.update, so registered listeners
 * can re-read the flags. Exceptions are printed and swallowed throughout.
 */
package com.ixvifen.chessrect.premium.gen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.ixvifen.chessrect.preferences.gen.PreferencePremium;

public class Premium {

	/**
	 * Shared instance, created lazily by init and cleared by dispel; it is null before the first
	 * obtain and after dispel.
	 */
	public static Premium objectSingleton;

	public IabHelper objectHelper = null;

	/**
	 * Builds the instance only once, so later calls ignore their context and the instance stays
	 * tied to the first context given.
	 */
	public static void init(Context context) {

		if (objectSingleton == null) {

			objectSingleton = new Premium(context);
		}
	}

	/**
	 * Disposes the helper before dropping the reference, so the next obtain builds a fresh
	 * instance that runs setup again.
	 */
	public static void dispel() {

		if (objectSingleton != null) {

			objectSingleton.finalize();

			objectSingleton = null;
		}
	}

	public static Premium obtain(Context context) {

		init(context);

		return objectSingleton;
	}

	/**
	 * Setup is asynchronous, so the inventory check runs only from the setup callback and only on
	 * success. If billing is unavailable, the stored flags keep their previous values.
	 */
	public Premium(final Context context) {

		try {
			String str64 = "";
			char[] akey = { 'P', 'U', 'B', 'L', 'I', 'C', '_', 'K', 'E', 'Y' };
			
			// Assemble the billing public key from its characters.
			for (int i = 0; i < akey.length; i++) {
				
				str64 += String.valueOf(akey[i]);
			}
			
			// If this throws, objectHelper stays null, the startSetup call below throws as well,
			// and the second catch absorbs it.
			objectHelper = new IabHelper(context, str64);

		} catch (Exception error) {

			error.printStackTrace();
		}

		try {

			objectHelper
					.startSetup(new IabHelper.OnIabSetupFinishedListener() {

						@Override
						public void onIabSetupFinished(IabResult result) {

							if (result.isSuccess() == true) {

								check(context);
							}
						}
					});

		} catch (Exception error) {

			error.printStackTrace();
		}
	}

	/**
	 * dispel calls this directly, so the helper is released at that point and not only during
	 * garbage collection.
	 */
	@Override
	public void finalize() {

		try {

			objectHelper.dispose();

		} catch (Exception error) {

			error.printStackTrace();
		}
	}

	/**
	 * In debuggable builds this does nothing, so neither an inventory query nor an observer
	 * notification happens there.
	 */
	public void check(final Context context) {

		try {

			if (((context.getApplicationInfo().flags &  ApplicationInfo.FLAG_DEBUGGABLE) == 0) == true) {

				objectHelper
						.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {

							@Override
							public void onQueryInventoryFinished(
									IabResult result, Inventory inventory) {

								if (result.isSuccess() == true) {

									// Each flag is set straight from the inventory, so a product
									// that is no longer owned turns its flag back to false.
									boolean boolAdfree = inventory
											.hasPurchase("sku_adfree");

									PreferencePremium.obtain().setBoolAdfree(
											context, boolAdfree);
									
									boolean boolDonated = inventory
											.hasPurchase("sku_donated");

									PreferencePremium.obtain().setBoolDonated(
											context, boolDonated);
								}

								// Runs even when the query fails, so listeners refresh using
								// whatever flags were stored before.
								PremiumObserver.obtain().update(context);
							}
						});
			}

		} catch (Exception error) {

			error.printStackTrace();
		}
	}

	/**
	 * Release builds buy the real ad-free product. Debuggable builds buy the static test product
	 * instead and grant the flag for any non-null purchase, whatever the result says.
	 */
	public void purchaseAdfree(final Context context, Activity activity) {

		try {

			if (((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) == true) {

				objectHelper.launchPurchaseFlow(activity, "sku_adfree", 0,
						new IabHelper.OnIabPurchaseFinishedListener() {

							@Override
							public void onIabPurchaseFinished(
									IabResult result, Purchase purchase) {

								if (result.isSuccess() == true) {

									// Stores true only when the returned product matches, so a
									// successful result for a different product clears the flag.
									boolean boolAdfree = purchase.getSku()
											.equals("sku_adfree");

									PreferencePremium.obtain().setBoolAdfree(
											context, boolAdfree);
								}

								PremiumObserver.obtain().update(context);
							}
						}, "");

			} else if (((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) == true) {

				// The test purchase is consumed at once so that the same test product can be
				// bought again on the next try. If the consume fails, the error is printed and the
				// flag is still set.
				objectHelper.launchPurchaseFlow(activity,
						"android.test.purchased", 0,
						new IabHelper.OnIabPurchaseFinishedListener() {

							@Override
							public void onIabPurchaseFinished(
									IabResult result, Purchase purchase) {

								if (purchase != null) {

									try {

										objectHelper
												.consumeAsync(purchase, null);

									} catch (Exception error) {

										error.printStackTrace();
									}

									PreferencePremium.obtain().setBoolAdfree(
											context, true);
								}

								PremiumObserver.obtain().update(context);
							}
						}, "");
			}

		} catch (Exception error) {

			error.printStackTrace();
		}
	}
	
	
	/**
	 * Mirrors purchaseAdfree for the donated product and its flag, including the test-product path
	 * in debuggable builds.
	 */
	public void purchaseDonated(final Context context, Activity activity) {

		try {

			if (((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) == true) {

				objectHelper.launchPurchaseFlow(activity, "sku_donated", 0,
						new IabHelper.OnIabPurchaseFinishedListener() {

							@Override
							public void onIabPurchaseFinished(
									IabResult result, Purchase purchase) {

								if (result.isSuccess() == true) {

									boolean boolDonated = purchase.getSku()
											.equals("sku_donated");

									PreferencePremium.obtain().setBoolDonated(
											context, boolDonated);
								}

								PremiumObserver.obtain().update(context);
							}
						}, "");

			} else if (((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) == true) {

				objectHelper.launchPurchaseFlow(activity,
						"android.test.purchased", 0,
						new IabHelper.OnIabPurchaseFinishedListener() {

							@Override
							public void onIabPurchaseFinished(
									IabResult result, Purchase purchase) {

								if (purchase != null) {

									try {

										objectHelper
												.consumeAsync(purchase, null);

									} catch (Exception error) {

										error.printStackTrace();
									}

									PreferencePremium.obtain().setBoolDonated(
											context, true);
								}

								PremiumObserver.obtain().update(context);
							}
						}, "");
			}

		} catch (Exception error) {

			error.printStackTrace();
		}
	}
}
