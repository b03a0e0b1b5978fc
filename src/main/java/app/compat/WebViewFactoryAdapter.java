/*
 * Implements WebViewFactoryApi by forwarding each call to a provider-factory delegate. Feature
 * names come back unchanged. Each of the three handler-returning calls passes the delegate's
 * result through BoundaryProxies.castTo with the target interface class, then casts it to that
 * interface with a Java cast. The delegate is set once in the constructor and shared by every
 * call.
 */
package app.compat;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Wraps a provider factory and casts the handlers it returns to their boundary interfaces.
 */
public final class WebViewFactoryAdapter implements WebViewFactoryApi {
    final WebViewProviderFactoryBoundaryInterface delegate;

    public WebViewFactoryAdapter(WebViewProviderFactoryBoundaryInterface delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getSupportedFeatures() { return delegate.getSupportedFeatures(); }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // If the object returned by castTo is not an instance of the target interface, this Java
        // cast throws ClassCastException.
        return (WebViewProviderBoundaryInterface) boundary.BoundaryProxies.castTo(
                WebViewProviderBoundaryInterface.class, delegate.createWebView(webView));
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) boundary.BoundaryProxies.castTo(
                StaticsBoundaryInterface.class, delegate.getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) boundary.BoundaryProxies.castTo(
                WebkitToCompatConverterBoundaryInterface.class,
                delegate.getWebkitToCompatConverter());
    }
}
