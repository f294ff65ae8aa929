/*
 * A service screen; all its behaviour comes from mediaapi unchanged.
 */
package com.alnonix.downlodo;

public class facebooklink extends mediaapi {
}
