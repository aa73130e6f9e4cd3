/*
 * Subclasses FileProvider unchanged, and @Keep stops code shrinking from removing it.
 */
package com.obmebex.base.utils;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public class TUIKitFileProvider extends FileProvider {
}
