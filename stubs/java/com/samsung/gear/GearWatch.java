// Stand-in for the Samsung Gear watch that the app's GearService pairs with, a device that can't
// be had here. A watch is in range once it is switched on (switchOn); it keeps every message the
// phone sends it.
package com.samsung.gear;

import java.util.ArrayList;
import java.util.List;

public class GearWatch {

    private static GearWatch inRange;

    private final List<String> received = new ArrayList<>();

    /** Switches a watch on near the phone; returns it. */
    public static synchronized GearWatch switchOn() {
        inRange = new GearWatch();
        return inRange;
    }

    public static synchronized void switchOff() {
        inRange = null;
    }

    /** The watch a search finds, or null when none is in range. */
    public static synchronized GearWatch find() {
        return inRange;
    }

    public synchronized void receive(String message) {
        received.add(message);
    }

    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }
}
