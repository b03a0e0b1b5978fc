// Stand-in for the consent SDK's request parameters (defaults only).
package requests;

public class RequestParams {
}
