package com.calvimex.datacenter.api;

/** A listener the data center tells of the business events it receives. */
public interface DataCenterEvent {
}
