# Writes the output of build/exclusions.sh (file given as argument) into pom.xml's exclusion list.
import re, sys
pom = open('pom.xml').read()
new = open(sys.argv[1]).read()
pom = re.sub(r'(<!-- not compiling yet: -->\n).*?(\s*<!-- end -->)', lambda m: m.group(1) + new.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
