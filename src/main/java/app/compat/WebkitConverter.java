/*
 * Gives typed access to a boundary converter, turning invocation handlers into framework webkit
 * objects and back again. Each method makes a single converter call. The to- methods cast the
 * returned Object to the framework type, so a result of any other type fails with
 * ClassCastException. Web message ports convert only toward the framework type.
 */
package app.compat;

import android.webkit.SafeBrowsingResponse;
import android.webkit.WebMessagePort;
import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Wrapper for WebkitToCompatConverterBoundaryInterface for typed access.
 */
public final class WebkitConverter {
    private final WebkitToCompatConverterBoundaryInterface converter;

    public WebkitConverter(WebkitToCompatConverterBoundaryInterface converter) {
        this.converter = converter;
    }

    public SafeBrowsingResponse toSafeBrowsingResponse(java.lang.reflect.InvocationHandler handler) {
        return (SafeBrowsingResponse) converter.convertSafeBrowsingResponse(handler);
    }

    public java.lang.reflect.InvocationHandler fromSafeBrowsingResponse(SafeBrowsingResponse response) {
        // This uses the same converter method name as the to- direction; Java picks the overload
        // from the argument's static type, here SafeBrowsingResponse.
        return converter.convertSafeBrowsingResponse(response);
    }

    public WebMessagePort toWebMessagePort(java.lang.reflect.InvocationHandler handler) {
        return (WebMessagePort) converter.convertWebMessagePort(handler);
    }

    public WebResourceError toWebResourceError(java.lang.reflect.InvocationHandler handler) {
        return (WebResourceError) converter.convertWebResourceError(handler);
    }

    public java.lang.reflect.InvocationHandler fromWebResourceError(WebResourceError error) {
        return converter.convertWebResourceError(error);
    }
}
