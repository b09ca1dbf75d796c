/*
 * Holds one stream's settings: a strategy (FEC or ACK), an ack wait time in milliseconds, and
 * whether the data is encrypted.
 */
package com.xiaomi.mimc.data;

public class MIMCStreamConfig {
    public static final int STRATEGY_FEC = 1;
    public static final int STRATEGY_ACK = 2;
    public int strategy;
    public int ackWaitTimeMs;
    public boolean isEncrypt;

    public MIMCStreamConfig(int strategy, int ackWaitTimeMs, boolean isEncrypt) {
        this.strategy = strategy;
        this.ackWaitTimeMs = ackWaitTimeMs;
        this.isEncrypt = isEncrypt;
    }

    /**
     * Sets ackWaitTimeMs to 0. Neither constructor checks strategy against the two constants.
     */
    public MIMCStreamConfig(int strategy, boolean isEncrypt) {
        this.strategy = strategy;
        this.ackWaitTimeMs = 0;
        this.isEncrypt = isEncrypt;
    }

    public int getAckWaitTimeMs() {
        return ackWaitTimeMs;
    }

    public boolean getEncrypt() {
        return isEncrypt;
    }

    public int getStrategy() {
        return strategy;
    }
}
