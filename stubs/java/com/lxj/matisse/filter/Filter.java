/* Stand-in for Matisse (com.lxj.matisse), which no registry here serves: the platform's picker (ACTION_GET_CONTENT) for result; obtain* read its reply. */
package com.lxj.matisse.filter;

/** A rule on the items a picker offers. The platform's picker applies none, so it declares nothing to override. */
public abstract class Filter {
}
