package com.ralrarix.motorfans.modules.base.chaos

/**
 * A rule a value (e.g. a form's bean) must meet. check() answers true when it is met; when it is
 * not, the error of errorSupplier is thrown (the page shows it), or, without one, false is answered.
 */
abstract class BasicChecker<in T>(internal val errorSupplier: (() -> Throwable?)? = null) {

    /** What the rule is about, for reading logs. */
    var info: String? = null

    fun check(bean: T): Boolean {
        if (accept(bean)) return true
        errorSupplier?.invoke()?.let { throw it }
        return false
    }

    protected abstract fun accept(bean: T): Boolean
}

/** Checks one field of the bean, read by getField, with the given rule. */
abstract class FieldChecker(private val checker: BasicChecker<Any?>) : BasicChecker<Any?>() {

    abstract fun getField(bean: Any?): Any?

    override fun accept(bean: Any?): Boolean = checker.check(getField(bean))
}

/**
 * The head of a group made by andOf/orOf: the group's error (when the group fails) and name. On
 * its own it accepts everything.
 */
open class ComposeChecker<T>(errorSupplier: (() -> Throwable?)? = null) : BasicChecker<T>(errorSupplier) {
    override fun accept(bean: T): Boolean = true
}

/** The value must not be null. */
class Nonnull(errorSupplier: (() -> Throwable?)? = null) : BasicChecker<Any?>(errorSupplier) {
    override fun accept(bean: Any?): Boolean = bean != null
}

/** The value must be there and, for a text or a collection, not empty. */
class NotEmpty(errorSupplier: (() -> Throwable?)? = null) : BasicChecker<Any?>(errorSupplier) {
    override fun accept(bean: Any?): Boolean = when (bean) {
        null -> false
        is CharSequence -> bean.isNotEmpty()
        is Collection<*> -> bean.isNotEmpty()
        else -> true
    }
}

/** The value must be true. */
class True(errorSupplier: (() -> Throwable?)? = null) : BasicChecker<Any?>(errorSupplier) {
    override fun accept(bean: Any?): Boolean = bean == true
}

private class GroupChecker<T>(
        private val head: ComposeChecker<T>?,
        private val members: List<BasicChecker<T>>,
        private val all: Boolean
) : BasicChecker<T>() {

    override fun accept(bean: T): Boolean {
        if (all) {
            val met = members.all { it.check(bean) }
            if (!met) head?.errorSupplier?.invoke()?.let { throw it }
            return met
        }
        var firstError: Throwable? = null
        for (member in members) {
            try {
                if (member.check(bean)) return true
            } catch (e: Throwable) {
                if (firstError == null) firstError = e
            }
        }
        (head?.errorSupplier?.invoke() ?: firstError)?.let { throw it }
        return false
    }
}

/**
 * Every checker must pass (the first failing one throws its error). A ComposeChecker first in the
 * list names the group and gives its error when a member fails without one.
 */
fun <T> andOf(vararg checkers: BasicChecker<T>): BasicChecker<T> = group(checkers, true)

/**
 * One checker must pass. A ComposeChecker first in the list names the group and gives its error
 * when none passes.
 */
fun <T> orOf(vararg checkers: BasicChecker<T>): BasicChecker<T> = group(checkers, false)

@Suppress("UNCHECKED_CAST")
private fun <T> group(checkers: Array<out BasicChecker<T>>, all: Boolean): BasicChecker<T> {
    val head = checkers.firstOrNull() as? ComposeChecker<T>
    val members = if (head != null) checkers.drop(1) else checkers.toList()
    return GroupChecker(head, members, all).also { it.info = head?.info }
}
