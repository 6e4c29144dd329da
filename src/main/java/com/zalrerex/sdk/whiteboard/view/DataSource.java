package com.zalrerex.sdk.whiteboard.view;

/**
 * Source of a drawing board's shapes, as kept by DrawPresenter.
 */
public interface DataSource {
}
