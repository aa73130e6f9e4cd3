/*
 * Subclass of MethodVO that adds no fields or methods of its own.
 */
package com.obmebex.base.adapter;

import com.lorderio.io.MethodVO;

public class SkuBean extends MethodVO {
}
