/*
 * Wraps the int returned by randomCode; it stays 0 when the key is absent.
 */
package com.taltafen.lhcz.rongzhuangw.entity;

/**
 * 服务器下发的随机码。
 */
public class RandomCode {

    private int random;

    public int getRandom() {
        return random;
    }

    public void setRandom(int random) {
        this.random = random;
    }
}
