/*
 * Ad adapter type that combines the BaseBinder base with the AuthCallback interface.
 */
package app.ads.adapter;

import binder.BaseBinder;

public class BaseAdAdapter extends BaseBinder implements AuthCallback {}
