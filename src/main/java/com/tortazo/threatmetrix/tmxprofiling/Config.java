/*
 * A mutable holder whose context field stays null until a caller sets it.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import android.content.Context;

public class Config {
    public Context context;
}
