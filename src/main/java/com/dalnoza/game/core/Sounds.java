/*
 * Empty abstract class that declares no fields or methods of its own.
 */
package com.dalnoza.game.core;

public abstract class Sounds {
}
