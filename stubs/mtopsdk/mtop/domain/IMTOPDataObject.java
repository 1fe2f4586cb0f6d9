// Stand-in for the maker's mtop SDK (not served): marker of request/response data objects.
package mtopsdk.mtop.domain;

public interface IMTOPDataObject {
}
