/*
 * Lists agency pages, each carrying an integer argument.
 */
package com.ralrarix.motorfans.modules.agency

enum class AgencyPage(var arg: Int) {
    PAGE_MAIN(1)
}
