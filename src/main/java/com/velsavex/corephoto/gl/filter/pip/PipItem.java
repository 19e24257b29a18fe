/*
 * FrameItem subtype adding no members; PipThumbnail implements it.
 */
package com.velsavex.corephoto.gl.filter.pip;

import com.velsavex.corephoto.gl.filter.frame.FrameItem;

public interface PipItem extends FrameItem {
}
