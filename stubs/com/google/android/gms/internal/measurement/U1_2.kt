package com.google.android.gms.internal.measurement

/** Stand-in for an R8-merged class (shrunk name U1_2) whose field I holds a media3 player core. */
class U1_2(@JvmField val I: Any?)
