/*
 * FileProvider subclass whose class name MmsSender uses as URI authority.
 */
package com.quararia.mmssender;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider { }
