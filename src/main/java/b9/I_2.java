/*
 * Result callback: c receives a list of results with an n_2, and a receives an exception.
 */
package b9;

import java.util.ArrayList;

public interface I_2 {
    void c(ArrayList results, n_2 responseInfo);

    void a(Exception error);
}
