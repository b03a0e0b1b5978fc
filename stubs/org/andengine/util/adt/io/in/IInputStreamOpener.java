// Stand-in for the AndEngine game engine's IInputStreamOpener: opens an input stream for a texture.
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {
    InputStream open() throws IOException;
}
