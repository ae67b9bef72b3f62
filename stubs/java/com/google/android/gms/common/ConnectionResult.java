package com.google.android.gms.common;

/**
 * Stand-in for Play services' connection result (a sign-in service's part, not served): the stand-in
 * client never fails to connect, so none is made.
 */
public class ConnectionResult {
}
