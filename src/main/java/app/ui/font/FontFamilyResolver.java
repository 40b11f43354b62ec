/*
 * Resolves a font family and text style into a LoadedFont, using a cache that every resolver
 * shares. resolve first applies the interceptor's weight adjustment and then calls loadFont.
 * loadFont checks the cache, loads on a miss outside the lock, and stores the result only if it is
 * cacheable and no other thread has stored one in the meantime.
 */
package app.ui.font;

import C0.f0_2;
import O4.L4_2;
import Yb.w0_2;
import Yb.z_2;
import n2.p0_2;

public final class FontFamilyResolver implements FontResolver {
    public final X2.e_2 cache;
    public final q7.a_2 fontKeyFactory = new q7.a_2(6);
    public final P4.q_2 fontLoader;
    public final FontWeightInterceptor fontWeightInterceptor;
    public final FontScope scope;

    public FontFamilyResolver(P4.q_2 platformFontLoader, FontWeightInterceptor fontWeightInterceptor) {
        X2.e_2 fieldElement = FontCaches.cache;
        Ab.l_2 emptyCoroutineContext = Ab.l_2.m;
        FontScope fontScope = new FontScope();
        Zb.d_2 dispatcher = S0.h_2.a;
        z_2.b(FontScope.handler.plus(dispatcher).plus(emptyCoroutineContext).plus(new w0_2(null)));
        this.fontLoader = platformFontLoader;
        this.fontWeightInterceptor = fontWeightInterceptor;
        this.cache = fieldElement;
        this.scope = fontScope;
        new B0.a_2(18, this);
    }

    public final LoadedFont loadFont(FontRequest fontRequest) {
        X2.e_2 fieldElement = this.cache;
        f0_2 loadFontAction = new f0_2(14, this, fontRequest);
        synchronized ((P4.q_2) fieldElement.n) {
            LoadedFont loadedFont = (LoadedFont) ((p0_2) fieldElement.o).g(fontRequest);
            if (loadedFont != null) {
                // A non-cacheable entry is evicted and reloaded, not returned.
                if (loadedFont.cacheable) {
                    return loadedFont;
                }
                ((p0_2) fieldElement.o).l(fontRequest);
            }
        }
        LoadedFont loadedFont2;
        try {
            // Loading runs without holding the lock, so two threads may load the same request at
            // once. The second synchronized block keeps the first stored result, though each
            // caller returns its own.
            loadedFont2 = (LoadedFont) loadFontAction.invoke(new f0_2(15, fieldElement, fontRequest));
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        synchronized ((P4.q_2) fieldElement.n) {
            if (((p0_2) fieldElement.o).g(fontRequest) == null && loadedFont2.cacheable) {
                ((p0_2) fieldElement.o).k(fontRequest, loadedFont2);
            }
        }
        return loadedFont2;
    }

    @Override
    public final LoadedFont resolve(FontFamilies fontFamilies, TextStyle textStyle, int i, int i2) {
        FontWeightInterceptor fontWeightInterceptor = this.fontWeightInterceptor;
        fontWeightInterceptor.getClass();
        int i3 = fontWeightInterceptor.fontWeightAdjustment;
        // Zero and Integer.MAX_VALUE both mean no adjustment. Example: weight 400 and adjustment
        // 300 give 700 as the first argument, along with 1 and 1000.
        if (i3 != 0 && i3 != Integer.MAX_VALUE) {
            textStyle = new TextStyle(L4_2.c(textStyle.weight + i3, 1, 1000));
        }
        // getClass() throws if fontLoader is null; nothing else is used from it here.
        this.fontLoader.getClass();
        return loadFont(new FontRequest(fontFamilies, textStyle, i, i2, null));
    }
}
