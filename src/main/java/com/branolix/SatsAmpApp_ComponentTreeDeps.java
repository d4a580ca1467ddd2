/*
 * Declares an empty final class that has no fields or methods.
 */
package com.branolix;

public final class SatsAmpApp_ComponentTreeDeps {
}
