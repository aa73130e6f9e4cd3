package com.lorderio.io;

/**
 * Declares no fields: no caller reads the Alipay reply.
 */
public class AlipayVO {
}
