// Stand-in for the outside APM library's service interface that lists open file descriptors.
package com.bytedance.services.apm.api;

import java.util.List;

public interface IFdCheck {
    List<String> getFdList();
}
