package unnamed

// The parts of the home and catalogue answers (HomeList, RcmdBlock, TypeHomeResponse,
// CatalogJResp); the first commit names no fields of theirs.

class HomeListData

class HomeItem

class HomeRight

class RcmdItem

class HomeData

class CatalogItem
