/*
 * Runnable with no state whose run() calls SoundManager.release on whichever thread executes it.
 */
package com.dalnoza.game.core;

public final class ReleaseTask implements Runnable {

  public ReleaseTask() { }

  @Override
  public final void run() {
    SoundManager.release();
  }

}
