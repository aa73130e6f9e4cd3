/*
 * Empty serializable class with no fields or methods, so its instances carry no data.
 */
package com.lorderio.io;

import java.io.Serializable;

public class NewOrderAddVO implements Serializable {
}
