// Stand-in for the maker's mtop SDK (not served): typed output of a response.
package mtopsdk.mtop.domain;

public abstract class BaseOutDo implements IMTOPDataObject {
    public abstract Object getData();
}
