package com.talvario.commonview.photoview;

/**
 * 图片缩放接口
 */

public interface IPhotoView {
}
