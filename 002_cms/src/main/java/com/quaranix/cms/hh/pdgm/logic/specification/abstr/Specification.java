/*
 * Declares a generic test: isSatisfiedBy reports whether a value meets the condition.
 */
package com.quaranix.cms.hh.pdgm.logic.specification.abstr;

public interface Specification<T>
{
    // Method(s)

    boolean isSatisfiedBy(T o);
}
