/*
 * Option value with no fields, with one shared static instance.
 */
package app.signin;

import api.ApiOptions;
import internal.ObjectUtils;

import java.util.Arrays;

/**
 * Sign-in options with every value unset, so all instances compare equal.
 */
public final class EmptySignInOptions implements ApiOptions {
  public static final EmptySignInOptions DEFAULT = new EmptySignInOptions();

  EmptySignInOptions() {}

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmptySignInOptions)) {
      return false;
    }
    // Each of the five comparisons is between two nulls, so any two instances that pass the type
    // check are equal.
    return (ObjectUtils.equal(null, null)
            && ObjectUtils.equal(null, null)
            && ObjectUtils.equal(null, null)
            && ObjectUtils.equal(null, null)
            && ObjectUtils.equal(null, null));
  }

  @Override
  public int hashCode() {
    // The hash comes from a fixed array, so every instance gets the same value, which keeps it
    // consistent with equals.
    return Arrays.hashCode(new Object[] {false, false, null, false, false, null, null, null, null});
  }
}
