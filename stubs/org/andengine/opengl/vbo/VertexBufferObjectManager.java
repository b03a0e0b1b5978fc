// Stand-in for the AndEngine game engine's VertexBufferObjectManager (no drawing, so nothing to manage).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
