/*
 * Stand-in for the Play billing library, which cannot be had here; see the RevenueCat stand-in.
 */
package com.android.billingclient.api;

public class Purchase {
}
