/*
 * Declares an empty public class, KeyBindings, with no fields or methods.
 */
package me.cyrolia.mods.minecord;

public class KeyBindings {}
