/*
 * Callbacks for the menu's show and hide phases, the back key and background clicks;
 * SimpleListener makes every method a no-op so a subclass overrides only what it needs.
 */
package com.ralrarix.motorfans.ui.widget.fab;

public interface OnActionListener {
    void onActionWillShow();
    void onActionDidShow();
    void onActionWillHide();
    void onActionDidHide();
    void onKeyBackPressed();
    void onBackgroundClick();



    abstract class SimpleListener implements OnActionListener{
        @Override
        public void onActionWillShow() {

        }

        @Override
        public void onActionDidShow() {

        }

        @Override
        public void onActionWillHide() {

        }

        @Override
        public void onActionDidHide() {

        }

        @Override
        public void onKeyBackPressed() {

        }

        @Override
        public void onBackgroundClick() {

        }
    }
}
