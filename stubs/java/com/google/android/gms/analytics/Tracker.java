// Stand-in for Google Analytics v4 (com.google.android.gms.analytics), which no registry serves
// (play-services-analytics-impl): only the members the app calls. Nothing is sent anywhere.
package com.google.android.gms.analytics;

public class Tracker {
    Tracker() { }
}
