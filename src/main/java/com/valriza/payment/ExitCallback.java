/*
 * The game's hook for an exit the player has confirmed.
 */
package com.valriza.payment;

/**
 * The game's listener for ValriZaApi.exitGame.
 */
public interface ExitCallback {
    void onConfirm();
}
