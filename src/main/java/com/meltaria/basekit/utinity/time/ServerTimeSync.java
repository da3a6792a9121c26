package com.meltaria.basekit.utinity.time;

/**
 * Keeps the offset between the server clock (the time field of each answer, in seconds) and the
 * local clock; getCurrentTime gives the current server time in seconds.
 */
public class ServerTimeSync {

    private static final ServerTimeSync INSTANCE = new ServerTimeSync();

    /** server time minus local time, in milliseconds */
    private volatile long offsetMillis;

    public static ServerTimeSync getInstance() {
        return INSTANCE;
    }

    public void syncTime(long serverTimeSeconds) {
        offsetMillis = serverTimeSeconds * 1000L - System.currentTimeMillis();
    }

    public long getCurrentTime() {
        return (System.currentTimeMillis() + offsetMillis) / 1000L;
    }
}
