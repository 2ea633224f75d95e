/*
 * Stand-in for libparkour.so, the Unity game's native library that CommonActivity loads with
 * System.loadLibrary("parkour"). It is empty: the engine is not part of this project.
 */
