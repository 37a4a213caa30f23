package com.pellemex.einfors;

/**
 * A news item carries the same fields as a dashboard info item.
 */
public class DataModelBerita extends DataModelInfo {
}
