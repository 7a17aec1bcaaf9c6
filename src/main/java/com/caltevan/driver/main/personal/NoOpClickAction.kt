/*
 * A single shared click action whose call does nothing with the click.
 */
package com.caltevan.driver.main.personal

import rx.functions.Action1

// Ignores the click.
object NoOpClickAction: Action1<Void> {
    override fun call(v: Void?) {

    }
}
