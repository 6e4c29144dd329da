/*
 * Subclasses FileProvider unchanged, giving a separate provider class for file URIs.
 */
package com.zaltevan.service;

import android.support.v4.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
