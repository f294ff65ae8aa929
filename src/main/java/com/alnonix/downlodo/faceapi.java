/*
 * A service screen; all its behaviour comes from mediaapi unchanged.
 */
package com.alnonix.downlodo;

public class faceapi extends mediaapi {
}
