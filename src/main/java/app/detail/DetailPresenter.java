/*
 * Adds no members; its only state is the inherited CompositeDisposable.
 */
package app.detail;

import base.BasePresenter;

public final class DetailPresenter extends BasePresenter {
}
